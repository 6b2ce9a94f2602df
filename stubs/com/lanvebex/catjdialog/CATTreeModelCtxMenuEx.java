// Stand-in for the portal's object tree model with a context menu.
package com.lanvebex.catjdialog;

public interface CATTreeModelCtxMenuEx
{
  CATMenuModel getContextualMenu(Object iNode);
}
