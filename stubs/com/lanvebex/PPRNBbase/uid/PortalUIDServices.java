// Stand-in for the portal's UID services.
package com.lanvebex.PPRNBbase.uid;

public class PortalUIDServices
{
  public static PortalUID convertToUID(String iUID)
  {
    return PortalUID.getPortalUID(iUID);
  }
}
