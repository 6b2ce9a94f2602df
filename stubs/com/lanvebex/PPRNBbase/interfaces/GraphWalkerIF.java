// Stand-in for the portal's graph walker: an adapter's walker of its objects.
package com.lanvebex.PPRNBbase.interfaces;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjsystem.CATSession;

public interface GraphWalkerIF
{
  GraphNodeIF[] expand(CATSession iSession, PortalUID iNode, int iLevel);
}
