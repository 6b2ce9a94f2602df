// Stand-in for the portal's key tree model.
package com.lanvebex.catjdialog;

public interface CATKeyTreeModel
{
  String getRootKey();

  CATTreeNodeInfo getNodeInfo(String iKey, boolean iWithChildrenKeys);
}
