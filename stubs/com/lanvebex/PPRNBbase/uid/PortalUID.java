// Stand-in for the portal's object identifier: UID/<adapter>/<environment>/<id>.<type>?Name=Value&...
// The type follows the last dot before '?'; the parameters keep their order and a parsed string prints back unchanged.
package com.lanvebex.PPRNBbase.uid;

import java.util.Hashtable;

public class PortalUID
{
  private String _adapter;
  private String _environment;
  private String _id;
  private String _type;
  private String _parameters = "";   // "?Name=Value&..." as given

  public static PortalUID getPortalUID(String iAdapter, String iEnvironment, String iID, String iType)
  {
    PortalUID uid = new PortalUID();
    uid._adapter     = iAdapter;
    uid._environment = iEnvironment;
    uid._id          = iID;
    uid._type        = iType;
    return uid;
  }

  /** The UID written in iUID, or null for a string that is no UID. */
  public static PortalUID getPortalUID(String iUID)
  {
    if (iUID == null || !iUID.startsWith("UID/")) return null;
    int      query = iUID.indexOf('?');
    String[] parts = (query < 0 ? iUID.substring(4) : iUID.substring(4, query)).split("/", 3);
    int      dot   = parts.length < 3 ? -1 : parts[2].lastIndexOf('.');
    if (dot < 0) return null;
    PortalUID uid = getPortalUID(parts[0], parts[1], parts[2].substring(0, dot), parts[2].substring(dot + 1));
    if (query >= 0) uid._parameters = iUID.substring(query);
    return uid;
  }

  public Hashtable extractParameters()
  {
    Hashtable parameters = new Hashtable();
    String[]  pairs      = _parameters.isEmpty() ? new String[0] : _parameters.substring(1).split("&");
    for (int i = 0; i < pairs.length; i++)
    {
      int equal = pairs[i].indexOf('=');
      if (equal > 0) parameters.put(pairs[i].substring(0, equal), pairs[i].substring(equal + 1));
    }
    return parameters;
  }

  public void addParameter(String iName, String iValue)
  {
    _parameters += (_parameters.isEmpty() ? "?" : "&") + iName + "=" + iValue;
  }

  public String getAdapter()
  {
    return _adapter;
  }

  public String getEnvironment()
  {
    return _environment;
  }

  public String getID()
  {
    return _id;
  }

  public String getType()
  {
    return _type;
  }

  public String toStringWithoutParameters()
  {
    return "UID/" + _adapter + "/" + _environment + "/" + _id + "." + _type;
  }

  public String toString()
  {
    return toStringWithoutParameters() + _parameters;
  }
}
