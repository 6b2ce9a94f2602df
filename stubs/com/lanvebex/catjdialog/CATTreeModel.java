// Stand-in for the portal's object tree model: what the portal's tree calls to walk it.
package com.lanvebex.catjdialog;

import java.util.Enumeration;

public interface CATTreeModel
{
  Object getRoot();

  Enumeration getChildren(Object iNode);

  boolean hasChildren(Object iNode);

  Object getFather(Object iNode);

  String getLabel(Object iNode);

  String getIcon(Object iNode);
}
