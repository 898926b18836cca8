/*
 * Holds mutable static settings: two endpoint addresses, an on/off switch and a key string, none
 * of them final.
 */
package soldetec;

public class PayConfig {

  public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";

  /**
   * Starts false, and since it is not final, any code can switch it at runtime.
   */
  public static boolean enabled = false;

  public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";

  public static String mergeRequestUrl = "https://mclient.alipay.com/wapcashier/api/cashierMainMergeRequest.htm";

}
