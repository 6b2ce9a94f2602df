// Stand-in for the portal's icons: an icon is named after the object's type; there are no image files.
package com.lanvebex.PPRNBbase.icon;

import com.lanvebex.catjsystem.CATSession;

public class IconsServices
{
  public static String getIconName(CATSession iSession, String iType)
  {
    return getIconName(iSession, iType, null);
  }

  public static String getIconName(CATSession iSession, String iType, String iDefault)
  {
    return iType == null ? iDefault : "I_" + iType;
  }
}
