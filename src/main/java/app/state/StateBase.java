/*
 * Load outcome inherited by subclasses such as AppConfig: loaded starts false, and message starts
 * empty rather than null.
 */
package app.state;

public class StateBase {

  public boolean loaded = false;
  public String message = "";
}
