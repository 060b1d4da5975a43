package com.ralnoro.arm.agent;

import org.opengroup.arm40.transaction.ArmID;

public class ArmIDImpl extends ArmTokenImpl implements ArmID 
{
  /**
   * The ID is not a function of this implementation; the default ID is 16 zero bytes.
   */
  ArmIDImpl() 
  {
    super(16);
  }
  
  
  /**
   * The buffer takes the length of the given bytes, and copyBytes fills it.
   */
  ArmIDImpl(byte[] bytes) 
  {
    // A null array fails here with NullPointerException before copyBytes is reached.
    super(bytes.length);
    
    copyBytes(bytes);
  }


}
