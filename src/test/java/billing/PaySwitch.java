package billing;

/** Test-only: sets the billing stand-in to answer paid (or unpaid again). */
public class PaySwitch {
    public static void answerPaid(boolean paid) {
        PayClient.answersPaid = paid;
    }
}
