/*
 * Records one ARM transaction: the application and definition it belongs to, a correlator of its
 * own made at construction, a parent correlator set on start, and the status and detail set on
 * stop. Every start overload passes through start(byte[], int), and both stop overloads through
 * stop(int, String); the other methods return fixed values and keep no state.
 */
package com.ralnoro.arm.agent;

import java.util.Arrays;

import org.opengroup.arm40.transaction.ArmApplication;
import org.opengroup.arm40.transaction.ArmCorrelator;
import org.opengroup.arm40.transaction.ArmTransaction;
import org.opengroup.arm40.transaction.ArmTransactionDefinition;
import org.opengroup.arm40.transaction.ArmUser;

public class ArmTransactionImpl extends ArmInterfaceImpl implements ArmTransaction
{
  private ArmApplication appl;
  private ArmTransactionDefinition tranDef;
  private boolean started = false;
  /**
   * Holds this starting value until stop replaces it with the caller's status.
   */
  private int status = 3;
  private ArmUser user;
  private ArmCorrelatorImpl parentCorr = null;
  private ArmCorrelatorImpl currentCorr;
  
  private String detail;
  
  
  public ArmTransactionImpl(ArmApplication app, ArmTransactionDefinition def) 
  {
    super();
    this.appl = app;
    this.tranDef = def;
    this.currentCorr = new ArmCorrelatorImpl();
  }

  public int bindThread() 
  {
    return 0;
  }

  public long blocked() 
  {
    return 0L;
  }

  public ArmApplication getApplication() 
  {
    return appl;
  }

  public String getContextURIValue() 
  {
    return null;
  }

  public String getContextValue(int index) 
  {
    return null;
  }

  public ArmCorrelator getCorrelator() 
  {
    return currentCorr;
  }

  public ArmCorrelator getParentCorrelator() 
  {
    return parentCorr;
  }

  public int getStatus() 
  {
    return status;
  }

  public ArmTransactionDefinition getDefinition() 
  {
    return tranDef;
  }

  public ArmUser getUser() 
  {
    return null;
  }

  public boolean isTraceRequested() 
  {
    return false;
  }

  public int reset() 
  {
    return 0;
  }

  public int setArrivalTime() 
  {
    return 0;
  }

  public int setContextURIValue(String value) 
  {
    return 0;
  }

  public int setContextValue(int index, String value) 
  {
    return 0;
  }

  public int setTraceRequested(boolean traceState) 
  {
    return 0;
  }

  public int setUser(ArmUser user) 
  {
    return 0;
  }

  public int start() 
  {
    return start(null,0);
  }

  public int start(byte[] parentCorr) 
  {
    return start(parentCorr,0);
  }

  public int start(byte[] parentCorr, int offset) 
  {
    started = true;

    // With no parent bytes a new correlator is generated, so after any start getParentCorrelator
    // is non-null, while before the first start it is null. Otherwise, for a 10-byte array and
    // offset 4, bytes 4 to 9 make a 6-byte correlator; an offset below 0 or above the length
    // throws.
    if(parentCorr == null)
    {
      this.parentCorr = new ArmCorrelatorImpl();
    }
    else
    {
      // The bytes from offset to the end of the array are taken as the parent correlator.
      this.parentCorr = new ArmCorrelatorImpl(Arrays.copyOfRange(parentCorr,offset,parentCorr.length));
    }
    
    return 0;
  }

  public int start(ArmCorrelator parentCorr) 
  {
    // A null parentCorr means no parent, as in the byte-array form.
    return start(parentCorr == null ? null : parentCorr.getBytes(),0);
  }

  public int stop(int status) 
  {
    return stop(status,null);
  }

  public int stop(int status, String diagnosticDetail) 
  {
    // Each stop overwrites the status and detail of the previous run; a later start leaves them in
    // place until the next stop.
    started = false;
    this.status = status;
    this.detail = diagnosticDetail;
    
    return 0;
  }

  public int unbindThread() 
  {
    return 0;
  }

  public int unblocked(long blockHandle) 
  {
    return 0;
  }

  public int update() 
  {
    return 0;
  }
}
