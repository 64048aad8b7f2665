package net.ralnetra.rnap.ui.save;

/**
 * Hilt injection entry point for {@link SaveFragment}.
 */
public interface SaveFragment_GeneratedInjector {
  /**
   * Hilt's component implements this to fill SaveFragment's injected fields.
   */
  void injectSaveFragment(SaveFragment saveFragment);
}
