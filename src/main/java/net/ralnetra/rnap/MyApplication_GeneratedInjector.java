/*
 * Declares one method that receives a MyApplication instance and returns nothing.
 */
package net.ralnetra.rnap;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
