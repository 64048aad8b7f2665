/*
 * Declares an empty final class with no fields or methods.
 */
package net.ralnetra.rnap;

public final class MyApplication_ComponentTreeDeps {
}
