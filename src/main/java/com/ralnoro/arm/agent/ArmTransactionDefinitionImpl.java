/*
 * Stores a transaction's name, its application definition, identity properties and ID, as given to
 * the constructor, and returns them through getters.
 */
package com.ralnoro.arm.agent;

import org.opengroup.arm40.transaction.ArmApplicationDefinition;
import org.opengroup.arm40.transaction.ArmID;
import org.opengroup.arm40.transaction.ArmIdentityPropertiesTransaction;
import org.opengroup.arm40.transaction.ArmTransactionDefinition;

public class ArmTransactionDefinitionImpl extends ArmInterfaceImpl implements ArmTransactionDefinition 
{
  private ArmApplicationDefinition appDefinition;
  private String name;
  private ArmIdentityPropertiesTransaction identityProps;
  private ArmID id;
  
  
  public ArmTransactionDefinitionImpl(ArmApplicationDefinition def, String tranName, ArmIdentityPropertiesTransaction armidpt, ArmID armid) 
  {
    super();
    this.appDefinition = def;
    this.name = tranName;
    this.identityProps = armidpt;
    // A null ID gets a fresh ArmIDImpl, so every definition built without one has its own ID
    // object, unlike application definitions, which all share a single static ID.
    if(armid == null)
      id = new ArmIDImpl();
    else
      id = armid;
  }

  public ArmApplicationDefinition getApplicationDefinition() 
  {
    return appDefinition;
  }
  
  public ArmID getID() 
  {
    return id;
  }
  
  public ArmIdentityPropertiesTransaction getIdentityProperties() 
  {
    return identityProps;
  }
  
  public String getName() 
  {
    return name;
  }


}
