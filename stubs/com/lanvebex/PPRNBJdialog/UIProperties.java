// Stand-in for the portal's UI properties: read from every class path resource of the given name;
// a group is one property that lists its names, in order, separated by ';'.
package com.lanvebex.PPRNBJdialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class UIProperties extends Properties
{
  public UIProperties(String iResource)
  {
    try
    {
      Enumeration resources = UIProperties.class.getClassLoader().getResources(iResource);
      while (resources.hasMoreElements())
      {
        try (InputStream in = ((URL) resources.nextElement()).openStream())
        {
          load(in);
        }
      }
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  public Enumeration getPropNameList(String iGroup, boolean iInOrder)
  {
    String group = getProperty(iGroup);
    return new Vector(group == null ? Arrays.asList() : Arrays.asList(group.split(";"))).elements();
  }
}
