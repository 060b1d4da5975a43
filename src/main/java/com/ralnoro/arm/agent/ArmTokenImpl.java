/*
 * Wraps a byte array as an ARM token; getBytes returns that array itself, so edits made through it
 * change the token.
 */
package com.ralnoro.arm.agent;

import org.opengroup.arm40.transaction.ArmToken;

public class ArmTokenImpl extends ArmInterfaceImpl implements ArmToken
{  
  protected byte[] array;

  
  ArmTokenImpl(int len)
  {
    super();
    this.array = new byte[len];
  }
  

  public boolean copyBytes(byte[] source) 
  {
    return copyBytes(source,0);
  }

  
  /**
   * Grows the array for a longer source, then copies source from offset into the same offset; an
   * offset past the source's end throws.
   */
  public boolean copyBytes(byte[] source, int offset) 
  {
    if(source.length > this.array.length)
    {
      this.array = new byte[source.length];
    }
    
    System.arraycopy(source,offset,this.array,offset,source.length - offset);
    return true;
  }

  
  public byte[] getBytes() 
  {
    return this.array;
  }
  
  
  public int getLength() 
  {
    return this.array.length;
  }


}
