/*
 * Builds correlator tokens as a 4-byte header followed by GUID text, or wraps bytes handed in, and
 * reads trace flags from header byte 3. The default constructor fills the fixed 40-byte buffer
 * made by the token base class; toString returns the bytes before the first zero as UTF-8 text.
 */
package com.ralnoro.arm.agent;

import com.ralnoro.entities.GUID;

import java.io.UnsupportedEncodingException;

import org.opengroup.arm40.transaction.ArmCorrelator;

public class ArmCorrelatorImpl extends ArmTokenImpl implements ArmCorrelator 
{
  static final byte[] EMPTY_CORR_BYTES = new byte[] {0,4,0,0};
  static final int FLAG_AGENT_NONE = 0;
  static final int FLAG_APP_TRACE_REQ = 64;
  static final int FLAG_AGENT_TRACE = 128;
  
  static final byte FLAG_FORMAT_SAS = (byte) 0xFF;
  
  ArmCorrelatorImpl() 
  {
    super(40);
    // Placeholder bytes kept if UTF-8 encoding is rejected, so the copy below still has data.
    byte[] guidBytes = "notAGuid".getBytes();
    try
    {
      guidBytes = GUID.newGUID().getBytes("UTF8");      
    }
    catch(UnsupportedEncodingException uee)
    {
      uee.printStackTrace();
    }
  
    // The buffer is fixed at 40 bytes, so GUID text longer than 36 bytes makes the copy at offset
    // 4 throw IndexOutOfBoundsException.
    int correlatorSize = guidBytes.length + 4;  //FORMAT(4) + GUID
    int correlatorFlags = FLAG_AGENT_NONE;
    byte[] emapCorrBytes = new byte[]
    {
      (byte)(correlatorSize & 0xff00),
      (byte)(correlatorSize & 0xff),
      FLAG_FORMAT_SAS,
      (byte)correlatorFlags
    };
    
    System.arraycopy(emapCorrBytes,0,this.array,0,emapCorrBytes.length);
    System.arraycopy(guidBytes,0,this.array,4,guidBytes.length);
  }
  
  
  ArmCorrelatorImpl(byte[] bytes) 
  {
    super(bytes.length);
    
    System.arraycopy(bytes,0,this.array,0,this.array.length);
  }
  
  
  public boolean isAgentTrace() 
  {
    if(this.array.length < 4)
      return false;
    
    // Bit 7 of header byte 3 is the agent-trace flag; the byte is sign-extended, yet 0x80 becomes
    // -128 and -128 & 128 is 128, so the test still comes out true.
    int flags = array[3];
    return (flags & FLAG_AGENT_TRACE) != 0;
  }
  
  
  public boolean isApplicationTrace() 
  {
    if(this.array.length < 4)
      return false;
    
    int flags = array[3];
    return (flags & FLAG_APP_TRACE_REQ) != 0;
  }
  
  
  @Override
  public String toString()
  {
    String correlatorGuid = null;
    try
    {
      byte[] nullBytes = {0x00};
      String array2String = new String(this.array,"utf-8");
      int nullPos = array2String.indexOf(new String(nullBytes));
      // A zero at position 0, or none at all (-1), means no terminator was found in the data, so
      // the full length is used.
      if(nullPos <= 0) nullPos = array2String.length();
      byte[] validBytes = new byte[nullPos];
      System.arraycopy(this.array,0,validBytes,0,nullPos);
      correlatorGuid = new String(validBytes,"utf-8");
    }
    catch(UnsupportedEncodingException uee)
    {
      uee.printStackTrace();
    }
    
    return correlatorGuid;
  }


}
