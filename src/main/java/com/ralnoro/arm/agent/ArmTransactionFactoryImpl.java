package com.ralnoro.arm.agent;

import org.opengroup.arm40.transaction.ArmApplication;
import org.opengroup.arm40.transaction.ArmApplicationDefinition;
import org.opengroup.arm40.transaction.ArmCorrelator;
import org.opengroup.arm40.transaction.ArmErrorCallback;
import org.opengroup.arm40.transaction.ArmID;
import org.opengroup.arm40.transaction.ArmIdentityProperties;
import org.opengroup.arm40.transaction.ArmIdentityPropertiesTransaction;
import org.opengroup.arm40.transaction.ArmTransaction;
import org.opengroup.arm40.transaction.ArmTransactionDefinition;
import org.opengroup.arm40.transaction.ArmTransactionFactory;
import org.opengroup.arm40.transaction.ArmUser;

/**
 * Defines the factory for the ARM objects of this implementation.
 * Only applications, application definitions, IDs, transactions and
 * transaction definitions are created; the other factory methods return null.
 * 
 */
public class ArmTransactionFactoryImpl implements ArmTransactionFactory
{
  /**
   * Property key under which this factory class is named for lookup.
   */
  public static final String PROPERTYKEY = "Arm40.ArmTransactionFactory";

  /**
   * Instantiates a new ArmApplicationImpl
   * 
   * @param definition the ArmApplicationDefinition being instantiated
   * @param group The arm Group in the application definition being instantiated
   * @param instance The arm Instance value in the application definition being instantiated
   * @param contextValues The arm context values for application being instantiated
   * @return new ArmApplication
   */
  public ArmApplication newArmApplication(ArmApplicationDefinition definition, String group, String instance, String[] contextValues) 
  {
    // Arguments are passed through unchecked; nulls are stored as given.
    ArmApplication retVal = null;
    retVal = new ArmApplicationImpl(definition ,group ,instance ,contextValues);
    return retVal;
  }

  
  /**
   * Instantiates a new ArmApplicationDefinitionImpl
   * 
   * @param name Name of the application definition
   * @param identityProperties Identity properties associated with the application definition (ignored)
   * @param id ID of the application definition (ignored)
   * @return new ArmApplicationDefinition
   */
  public ArmApplicationDefinition newArmApplicationDefinition(String name, ArmIdentityProperties identityProperties, ArmID id) 
  {
    ArmApplicationDefinition retVal = null;
    // Only the name is kept; identityProperties and id are ignored, and the ID is the shared
    // static one.
    retVal = new ArmApplicationDefinitionImpl(name);
    return retVal;
  }

  
  /**
   * Not implemented
   * 
   * @param corrBytes Bytes defining the correlator
   * @return null
   */
  public ArmCorrelator newArmCorrelator(byte[] corrBytes) 
  {
    // Returns null, so callers must not use the result without checking it.
    ArmCorrelator retVal = null;
    return retVal;
  }

  
  /**
   * Not implemented
   * 
   * @param corrBytes Bytes defining the correlator
   * @param offset Offset from the start of the correlator bytes
   * @return null
   */
  public ArmCorrelator newArmCorrelator(byte[] corrBytes, int offset) 
  {
    ArmCorrelator retVal = null;
    return retVal;
  }

  
  /**
   * Instantiates a new default ArmIDImpl
   * 
   * @return new ArmIDImpl
   */
  public ArmID newArmID() 
  {
    ArmID retVal = null;
    retVal = new ArmIDImpl();
    
    return retVal;
  }

  
  /**
   * Instantiates a new ArmIDImpl
   * 
   * @param idBytes The ID bytes
   * @return new ArmID
   */
  public ArmID newArmID(byte[] idBytes) 
  {
    ArmID retVal = null;
    // The bytes are handed to ArmIDImpl as given.
    retVal = new ArmIDImpl(idBytes);
    
    return retVal;
  }

  
  /**
   * Not yet implemented
   * 
   * @param idBytes The ID bytes
   * @param offset The offset from the start of the ID bytes
   * @return null
   */
  public ArmID newArmID(byte[] idBytes, int offset) 
  {
    // The offset form returns null while the one-argument form builds an ID.
    ArmID retVal = null;
    return retVal;
  }

  
  /**
   * Not yet implemented
   * 
   * @param identityNames Names of the identity properties, parallel to identityValues
   * @param identityValues Values of the identity properties
   * @param contextNames Names of the context properties
   * @return null
   */
  public ArmIdentityProperties newArmIdentityProperties(String[] identityNames, String[] identityValues, String[] contextNames) 
  {
    ArmIdentityProperties retVal = null;
    return retVal;
  }

  
  /**
   * Not yet implemented
   * 
   * @param identityNames Names of the identity properties, parallel to identityValues
   * @param identityValues Values of the identity properties
   * @param contextNames Names of the context properties
   * @param uriValue URI value
   * @return null
   */
  public ArmIdentityPropertiesTransaction newArmIdentityPropertiesTransaction(String[] identityNames, String[] identityValues, String[] contextNames, String uriValue) 
  {
    ArmIdentityPropertiesTransaction retVal = null;
    return retVal;
  }

  
  /**
   * Instantiates a new ArmTransactionImpl
   * 
   * @param app The application
   * @param definition The definition of the transaction being instantiated
   * @return The new ArmTransaction
   */
  public ArmTransaction newArmTransaction(ArmApplication app, ArmTransactionDefinition definition) 
  {
    ArmTransaction retVal = null;
    retVal = new ArmTransactionImpl(app,definition);
    return retVal;
  }

  
  /**
   * Instantiates a new ArmTransactionDefinitionImpl
   * 
   * @param app The application definition associated with the transaction
   * @param name The transaction name
   * @param identityProperties The ArmIdentityPropertiesTransaction
   * @param id The ArmID
   * @return The new ArmTransactionDefinition
   */
  public ArmTransactionDefinition newArmTransactionDefinition(ArmApplicationDefinition app, String name, ArmIdentityPropertiesTransaction identityProperties, ArmID id) 
  {
    // A null id yields a fresh default ID inside the definition.
    ArmTransactionDefinition retVal = new ArmTransactionDefinitionImpl(app,name,identityProperties,id);
    return retVal;
  }

  
  /**
   * Not yet implemented
   * 
   * @param name The user name of the transaction being instantiated
   * @param id The ArmID
   * @return null
   */
  public ArmUser newArmUser(String name, ArmID id) 
  {
    ArmUser retVal = null;
    return retVal;
  }


  /**
   * Error callbacks are not supported
   * 
   * @param errorCallback The new callback
   * @return always false
   */
  public boolean setErrorCallback(ArmErrorCallback errorCallback) 
  {
    // Callbacks are never registered, so errors cannot be reported through them.
    boolean retVal = false;
    return retVal;
  }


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
    // Unlike the other ARM objects, the factory returns a fixed text rather than null.
    return "No Error Message Defined";
  }
}
