// Stand-in for the portal's tree walker: makes the root node of a root and the children of a node.
package com.lanvebex.PPRNBbase.interfaces;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjsystem.CATSession;

import java.util.Enumeration;

public interface PPRTreeWalkerIF
{
  Enumeration getRoot(CATSession iSession, PortalUID iRoot, PortalUID iParent);

  Enumeration expand(CATSession iSession, PPRRootContextIF iContext, PortalUID iNode, int iLevel);

  PPRRootContextIF getContext();
}
