/*
 * Loads whichever ARM agent the JVM is told to use and runs one parent and one child transaction
 * through it, then prints what the agent recorded. main builds the factory by reflection and
 * defines the application and both transaction types through it. The child is started with the
 * parent's correlator so the agent can link the two, and is stopped before the parent. Each
 * transaction is printed only after both have stopped.
 */
import java.util.Arrays;

import org.opengroup.arm40.transaction.ArmApplication;
import org.opengroup.arm40.transaction.ArmApplicationDefinition;
import org.opengroup.arm40.transaction.ArmTransaction;
import org.opengroup.arm40.transaction.ArmTransactionDefinition;
import org.opengroup.arm40.transaction.ArmTransactionFactory;

/**
 * An instrumented application: loads the ARM agent named in the system property
 * Arm40.ArmTransactionFactory and measures a parent and a child transaction through it.
 */
public class InstrumentedApp
{
  public static void main(String[] args) throws Exception
  {
    // The property must name a class on the classpath with a no-argument constructor, or forName
    // or newInstance throws and main ends with that exception.
    String factoryName = System.getProperty("Arm40.ArmTransactionFactory");
    ArmTransactionFactory factory = (ArmTransactionFactory) Class.forName(factoryName).getDeclaredConstructor().newInstance();

    ArmApplicationDefinition appDef = factory.newArmApplicationDefinition("OrderService", null, null);
    ArmApplication app = factory.newArmApplication(appDef, "shop", "node-1", new String[] {"eu-west"});
    System.out.println("application: " + app.getDefinition().getName() + ", group " + app.getGroup()
      + ", instance " + app.getInstance() + ", context " + app.getContextValue(0));

    ArmTransactionDefinition orderDef = factory.newArmTransactionDefinition(appDef, "placeOrder", null, null);
    ArmTransactionDefinition payDef = factory.newArmTransactionDefinition(appDef, "charge", null, null);
    ArmTransaction order = factory.newArmTransaction(app, orderDef);
    ArmTransaction pay = factory.newArmTransaction(app, payDef);

    order.start();
    // Passing the parent's correlator is what makes pay's parent correlator equal order's
    // correlator in the output below.
    pay.start(order.getCorrelator());
    // With this project's agent, the test expects 3 for a started, unstopped transaction.
    System.out.println("status before stop: " + pay.getStatus());
    pay.stop(2, "card declined");
    // Order is stopped after pay, so the parent's span covers the child's.
    order.stop(0);

    // order was started without a parent, yet with this project's agent its parent correlator
    // still prints as 40 bytes.
    for (ArmTransaction tran : new ArmTransaction[] {order, pay})
    {
      System.out.println(tran.getDefinition().getName() + ": status " + tran.getStatus()
        + ", correlator " + tran.getCorrelator().getLength() + " bytes " + printable(tran.getCorrelator())
        + ", parent " + tran.getParentCorrelator().getLength() + " bytes " + printable(tran.getParentCorrelator())
        + ", ID " + Arrays.toString(tran.getDefinition().getID().getBytes()));
    }
  }

  // The correlator's text starts with its binary header; control characters are shown as dots.
  private static String printable(Object correlator)
  {
    // \p{Cntrl} covers only characters 0 to 31 and 127, so zero header bytes become dots and any
    // other non-printing character is left unchanged.
    return correlator.toString().replaceAll("\\p{Cntrl}", ".");
  }
}
