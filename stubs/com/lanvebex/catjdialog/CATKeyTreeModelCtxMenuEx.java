// Stand-in for the portal's key tree model with a context menu.
package com.lanvebex.catjdialog;

public interface CATKeyTreeModelCtxMenuEx
{
  CATMenuModel getContextualMenu(String iKey);
}
