package com.ralnoro.entities;

import java.util.UUID;

public class GUID
{
  /**
   * Creates a new random GUID.
   * 
   * @return the GUID as 36 characters of text, in the 8-4-4-4-12 hexadecimal form
   */
  public static String newGUID()
  {
    // Hex letters come out lowercase, which the correlator test's pattern requires.
    return UUID.randomUUID().toString();
  }
}
