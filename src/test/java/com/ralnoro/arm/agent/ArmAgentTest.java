/*
 * Tests the project's ARM agent only through the ARM interfaces, by building objects with
 * ArmTransactionFactoryImpl and checking what the getters return. newTransaction makes a new
 * application definition, application and transaction definition on every call, so two calls give
 * unrelated transactions. The assertions pin down the correlator layout (a 4-byte header, then a
 * 36-character GUID, 40 bytes in all). They also fix how start records a parent from bytes, from
 * bytes at an offset, or from a correlator object, and how copyBytes overwrites a token in place.
 */
package com.ralnoro.arm.agent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.opengroup.arm40.transaction.ArmApplication;
import org.opengroup.arm40.transaction.ArmApplicationDefinition;
import org.opengroup.arm40.transaction.ArmCorrelator;
import org.opengroup.arm40.transaction.ArmID;
import org.opengroup.arm40.transaction.ArmTransaction;
import org.opengroup.arm40.transaction.ArmTransactionDefinition;
import org.opengroup.arm40.transaction.ArmTransactionFactory;

public class ArmAgentTest
{
  /**
   * JUnit 4 creates a new test instance for each test method, so every test gets its own factory.
   */
  private final ArmTransactionFactory factory = new ArmTransactionFactoryImpl();

  /**
   * Takes the factory as a parameter so the reflectively loaded one can be used as well.
   */
  private ArmTransaction newTransaction(ArmTransactionFactory fac)
  {
    ArmApplicationDefinition appDef = fac.newArmApplicationDefinition("app", null, null);
    ArmTransactionDefinition tranDef = fac.newArmTransactionDefinition(appDef, "tran", null, null);
    return fac.newArmTransaction(fac.newArmApplication(appDef, "g", "i", null), tranDef);
  }

  @Test
  public void parentAndChildTransactionsThroughFactoryLoadedByProperty() throws Exception
  {
    // This only works because PROPERTYKEY equals the literal key read on the next line; if they
    // differed, getProperty would give null and forName would throw. The property stays set for
    // the rest of the JVM.
    System.setProperty(ArmTransactionFactoryImpl.PROPERTYKEY, ArmTransactionFactoryImpl.class.getName());
    ArmTransactionFactory fac = (ArmTransactionFactory) Class.forName(
      System.getProperty("Arm40.ArmTransactionFactory")).getDeclaredConstructor().newInstance();
    ArmTransaction parent = newTransaction(fac);
    ArmTransaction child = newTransaction(fac);
    assertEquals(0, parent.start());
    // Even with no parent given, the parent correlator is a full 40 bytes.
    assertEquals(40, parent.getParentCorrelator().getLength());
    assertEquals(0, child.start(parent.getCorrelator()));
    assertArrayEquals(parent.getCorrelator().getBytes(), child.getParentCorrelator().getBytes());
    // 3 is the status of a started, unstopped transaction here.
    assertEquals(3, child.getStatus());
    assertEquals(0, child.stop(1, "failed"));
    // stop's status argument is what getStatus reports afterwards.
    assertEquals(1, child.getStatus());
    // Restarting with raw bytes makes the parent correlator exactly those 3 bytes.
    child.start(new byte[] {7, 8, 9});
    assertArrayEquals(new byte[] {7, 8, 9}, child.getParentCorrelator().getBytes());
    // Offset 2 skips {1, 2}, leaving {7, 8, 9}.
    child.start(new byte[] {1, 2, 7, 8, 9}, 2);
    assertArrayEquals(new byte[] {7, 8, 9}, child.getParentCorrelator().getBytes());
    // A null correlator is accepted (returns 0) and yields a fresh 40-byte parent correlator
    // again.
    assertEquals(0, child.start((ArmCorrelator) null));
    assertEquals(40, child.getParentCorrelator().getLength());
  }

  @Test
  public void createsIDs()
  {
    assertEquals(16, factory.newArmID().getLength());
    byte[] given = {1, 2, 3, 4, 5};
    assertArrayEquals(given, factory.newArmID(given).getBytes());
  }

  @Test
  public void definesApplicationAndInstance()
  {
    ArmApplicationDefinition def = factory.newArmApplicationDefinition("shop", null, null);
    assertEquals("shop", def.getName());
    // Application definitions created with a null ID share a single ID object.
    assertSame(def.getID(), factory.newArmApplicationDefinition("other", null, null).getID());
    ArmApplication app = factory.newArmApplication(def, "group", "inst", new String[] {"c0", "c1"});
    assertEquals("group", app.getGroup());
    assertEquals("inst", app.getInstance());
    assertEquals("c1", app.getContextValue(1));
    assertSame(def, app.getDefinition());
  }

  @Test
  public void definesTransaction()
  {
    ArmApplicationDefinition appDef = factory.newArmApplicationDefinition("shop", null, null);
    ArmID id = factory.newArmID(new byte[] {4, 2});
    ArmTransactionDefinition def = factory.newArmTransactionDefinition(appDef, "buy", null, id);
    assertEquals("buy", def.getName());
    assertSame(appDef, def.getApplicationDefinition());
    assertSame(id, def.getID());
    // With a null ID, each transaction definition gets its own distinct 16-byte ID, unlike
    // application definitions.
    ArmID own1 = factory.newArmTransactionDefinition(appDef, "a", null, null).getID();
    ArmID own2 = factory.newArmTransactionDefinition(appDef, "b", null, null).getID();
    assertNotSame(own1, own2);
    assertEquals(16, own1.getLength());
    assertEquals(16, own2.getLength());
  }

  @Test
  public void newCorrelatorHoldsHeaderAndGuid()
  {
    ArmCorrelator corr = newTransaction(factory).getCorrelator();
    byte[] bytes = corr.getBytes();
    assertEquals(40, corr.getLength());
    // Header bytes 0 to 3; the GUID text fills the remaining 36 (4 + 36 = 40).
    assertArrayEquals(new byte[] {0, 40, (byte) 0xFF, 0}, Arrays.copyOf(bytes, 4));
    String guid = new String(bytes, 4, 36);
    // UUID.toString gives lowercase hex, which is what this regex requires.
    assertTrue(guid, guid.matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}"));
    // The random GUID makes two correlators differ.
    assertFalse(Arrays.equals(bytes, newTransaction(factory).getCorrelator().getBytes()));
    assertFalse(corr.isAgentTrace());
    assertFalse(corr.isApplicationTrace());
    assertTrue(corr.toString().contains(guid));
  }

  @Test
  public void correlatorFromCallerBytes()
  {
    ArmTransaction tran = newTransaction(factory);
    // Byte 3 set to 128 turns on only the agent-trace flag; 64 on the next start turns on only the
    // application-trace flag.
    tran.start(new byte[] {0, 4, 0, (byte) 128});
    assertTrue(tran.getParentCorrelator().isAgentTrace());
    assertFalse(tran.getParentCorrelator().isApplicationTrace());
    tran.start(new byte[] {0, 4, 0, 64});
    assertTrue(tran.getParentCorrelator().isApplicationTrace());
    assertFalse(tran.getParentCorrelator().isAgentTrace());
    // Bytes without a header read back as plain text.
    tran.start("trace-XYZ".getBytes());
    assertEquals("trace-XYZ", tran.getParentCorrelator().toString());
    // A zero byte ends the text, so {'a', 'b', 0, 'c'} reads as "ab".
    tran.start(new byte[] {'a', 'b', 0, 'c'});
    assertEquals("ab", tran.getParentCorrelator().toString());
  }

  @Test
  public void copiesBytesIntoToken()
  {
    ArmID id = factory.newArmID(new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
    // A shorter source overwrites only the first 3 bytes; bytes 4 to 8 stay.
    assertTrue(id.copyBytes(new byte[] {9, 9, 9}));
    assertArrayEquals(new byte[] {9, 9, 9, 4, 5, 6, 7, 8}, id.getBytes());
    byte[] ten = {10, 11, 12, 13, 14, 15, 16, 17, 18, 19};
    // A source longer than the token (10 into 8) makes the token take all 10 bytes.
    id.copyBytes(ten);
    assertArrayEquals(ten, id.getBytes());
    byte[] twelve = {20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31};
    // Only positions 4 to 11 are checked, against the source's positions 4 to 11.
    id.copyBytes(twelve, 4);
    assertArrayEquals(Arrays.copyOfRange(twelve, 4, 12), Arrays.copyOfRange(id.getBytes(), 4, 12));
  }
}
