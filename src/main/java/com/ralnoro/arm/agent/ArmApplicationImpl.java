/*
 * Keeps the definition, group, instance and context values given at construction and returns them
 * from getters; end does nothing and returns 0.
 */
package com.ralnoro.arm.agent;

import org.opengroup.arm40.transaction.ArmApplication;
import org.opengroup.arm40.transaction.ArmApplicationDefinition;

public class ArmApplicationImpl extends ArmInterfaceImpl implements ArmApplication 
{
  private ArmApplicationDefinition definition;
  private String group;
  private String instance;
  private String[] context;

  
  ArmApplicationImpl(ArmApplicationDefinition def, String gp, String inst, String[] contextVal) 
  {
    super();
    this.definition = def;
    this.group = gp;
    this.instance = inst;
    this.context = contextVal;
  }
  
  
  public int end() 
  {
    return 0;
  }
  
  /**
   * Indexes the array passed to the constructor directly, so an index outside it throws
   * ArrayIndexOutOfBoundsException and a null array throws NullPointerException.
   */
  public String getContextValue(int index) 
  {
    return context[index];
  }
  public ArmApplicationDefinition getDefinition() 
  {
    return definition;
  }
  public String getGroup() 
  {
    return group;
  }
  public String getInstance() 
  {
    return instance;
  }


}
