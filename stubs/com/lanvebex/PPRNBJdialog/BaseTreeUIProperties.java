// Stand-in for the portal's base tree UI properties: read from the plug-ins' registration resources.
package com.lanvebex.PPRNBJdialog;

public class BaseTreeUIProperties
{
  public static UIProperties updateBaseTreeUIProperties()
  {
    return new UIProperties("PPRRegistration.properties");
  }
}
