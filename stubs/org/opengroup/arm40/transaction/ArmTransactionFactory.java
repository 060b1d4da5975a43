/*
 * Stand-in for the Open Group's ARM 4.0 Java interfaces, which the registry does not serve.
 * Written from this project's own implementation classes.
 */
package org.opengroup.arm40.transaction;

public interface ArmTransactionFactory extends ArmInterface
{
  ArmApplication newArmApplication(ArmApplicationDefinition definition, String group, String instance, String[] contextValues);
  ArmApplicationDefinition newArmApplicationDefinition(String name, ArmIdentityProperties identityProperties, ArmID id);
  ArmCorrelator newArmCorrelator(byte[] corrBytes);
  ArmCorrelator newArmCorrelator(byte[] corrBytes, int offset);
  ArmID newArmID();
  ArmID newArmID(byte[] idBytes);
  ArmID newArmID(byte[] idBytes, int offset);
  ArmIdentityProperties newArmIdentityProperties(String[] identityNames, String[] identityValues, String[] contextNames);
  ArmIdentityPropertiesTransaction newArmIdentityPropertiesTransaction(String[] identityNames, String[] identityValues, String[] contextNames, String uriValue);
  ArmTransaction newArmTransaction(ArmApplication app, ArmTransactionDefinition definition);
  ArmTransactionDefinition newArmTransactionDefinition(ArmApplicationDefinition app, String name, ArmIdentityPropertiesTransaction identityProperties, ArmID id);
  ArmUser newArmUser(String name, ArmID id);
  boolean setErrorCallback(ArmErrorCallback errorCallback);
}
