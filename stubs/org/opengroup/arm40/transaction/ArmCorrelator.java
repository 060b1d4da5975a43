/*
 * Stand-in for the Open Group's ARM 4.0 Java interfaces, which the registry does not serve.
 * Written from this project's own implementation classes.
 */
package org.opengroup.arm40.transaction;

public interface ArmCorrelator extends ArmToken
{
  boolean isAgentTrace();
  boolean isApplicationTrace();
}
