// Stand-in for the portal's tree node.
package com.lanvebex.PPRNBbase.interfaces;

import com.lanvebex.PPRNBbase.uid.PortalUID;

import java.util.Enumeration;

public interface PPRTreeNodeIF
{
  PPRTreeWalkerIF getTreeWalker();

  PPRTreeNodeIF getParent();

  Enumeration getChildren();

  boolean hasChildren();

  PortalUID getId();

  String getIcon();

  String getLabel();
}
