/*
 * Gives the ARM objects that extend it fixed error answers: code 0, setErrorCode returning 0, and
 * a null message.
 */
package com.ralnoro.arm.agent;

import org.opengroup.arm40.transaction.ArmInterface;

public class ArmInterfaceImpl implements ArmInterface
{
  public int getErrorCode() 
  {
    return 0;
  }
  
  
  public int setErrorCode(int errorCode) 
  {
    return 0;
  }
  
  
  public String getErrorMessage(int errorCode) 
  {
    return null;
  }
}
