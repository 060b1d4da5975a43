/*
 * Stand-in for the Open Group's ARM 4.0 Java interfaces, which the registry does not serve.
 * Written from this project's own implementation classes.
 */
package org.opengroup.arm40.transaction;

public interface ArmTransaction extends ArmInterface
{
  int bindThread();
  long blocked();
  ArmApplication getApplication();
  String getContextURIValue();
  String getContextValue(int index);
  ArmCorrelator getCorrelator();
  ArmCorrelator getParentCorrelator();
  int getStatus();
  ArmTransactionDefinition getDefinition();
  ArmUser getUser();
  boolean isTraceRequested();
  int reset();
  int setArrivalTime();
  int setContextURIValue(String value);
  int setContextValue(int index, String value);
  int setTraceRequested(boolean traceState);
  int setUser(ArmUser user);
  int start();
  int start(byte[] parentCorr);
  int start(byte[] parentCorr, int offset);
  int start(ArmCorrelator parentCorr);
  int stop(int status);
  int stop(int status, String diagnosticDetail);
  int unbindThread();
  int unblocked(long blockHandle);
  int update();
}
