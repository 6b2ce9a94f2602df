// Stand-in for the portal's object tree model base. The stand-in host draws no object tree, so there
// is nothing to redraw: a caller walks the model again.
package com.lanvebex.catjdialog;

public abstract class CATTreeModelBase
{
  public void refreshContent()
  {
  }

  public void refreshNode(Object iNode)
  {
  }
}
