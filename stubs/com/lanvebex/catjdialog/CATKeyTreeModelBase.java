// Stand-in for the portal's key tree model base: refreshNode makes the tree that shows it read the key again.
package com.lanvebex.catjdialog;

public abstract class CATKeyTreeModelBase
{
  CATTree _tree = null;

  public void refreshNode(String iKey)
  {
    if (_tree != null) _tree.refreshKey(iKey);
  }
}
