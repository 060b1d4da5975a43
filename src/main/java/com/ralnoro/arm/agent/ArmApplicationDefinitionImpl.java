package com.ralnoro.arm.agent;

import org.opengroup.arm40.transaction.ArmApplicationDefinition;
import org.opengroup.arm40.transaction.ArmID;
import org.opengroup.arm40.transaction.ArmIdentityProperties;

/**
 * ArmApplicationDefinitionImpl is an instance of ArmApplicationDefinition.
 * It defines the application.  Its ID and identity properties are inconsequential
 * in this implementation
 * 
 */
public class ArmApplicationDefinitionImpl extends ArmInterfaceImpl implements ArmApplicationDefinition 
{
  private String name;
  /**
   * Static, so every application definition returns this same ID instance.
   */
  private static final ArmID id = new ArmIDImpl();


  /**
   * Constructs a new ArmApplicationDefinitionImpl.
   * 
   * @param defName Name of the application, as known to a reporting agent
   */
  ArmApplicationDefinitionImpl(String defName) 
  {
    super();
    this.name = defName;
  }
  
  
  /** 
   * Does nothing in this implementation.
   */
  public void destroy() 
  {
    return;
  }
  
  
  /**
   * Retrieves the name of the application
   * 
   * @return Name of the application 
   */
  public String getName()
  {
    return name;
  }
  
  
  /**
   * Identity properties are not kept; always returns null.
   */
  public ArmIdentityProperties getIdentityProperties() 
  {
    return null;
  }
  
  
  /**
   * Retrieves the ID of the application.  The ID is not a function of this implementation and
   * is shared by all application definitions.
   * 
   */
  public ArmID getID() 
  {
    return id;
  }


}
