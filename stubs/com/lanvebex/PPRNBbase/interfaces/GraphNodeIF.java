// Stand-in for the portal's graph node.
package com.lanvebex.PPRNBbase.interfaces;

import com.lanvebex.PPRNBbase.uid.PortalUID;

public interface GraphNodeIF
{
  PortalUID getId();
}
