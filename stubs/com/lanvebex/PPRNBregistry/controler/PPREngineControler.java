// Stand-in for the portal's engine and for the server of the RemoteFile adapter: it serves the local folder
// named by the system property ppr.remotefile.root (default: the working folder). The id "root" is that
// folder; another id is a path, a relative one under that folder. Children come sorted by name, as
// UID/RemoteFile/<environment>/<path>.DIRECTORY or .FILE, with their Name.
package com.lanvebex.PPRNBregistry.controler;

import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.controler.interfaces.type.WSDatasResultSet;
import com.lanvebex.catjsystem.CATSession;

import java.io.File;
import java.util.Arrays;

public class PPREngineControler
{
  private static PPREngineControler _engine = new PPREngineControler();

  public static PPREngineControler getPPRWSEngine()
  {
    return _engine;
  }

  private File getFile(PortalUID iUID) throws CATPPRCtrlError
  {
    if (!"RemoteFile".equals(iUID.getAdapter())) throw new CATPPRCtrlError("No server for adapter " + iUID.getAdapter());
    File served = new File(System.getProperty("ppr.remotefile.root", "."));
    File file   = iUID.getID().equals("root") ? served : new File(iUID.getID());
    if (!file.isAbsolute()) file = new File(served, iUID.getID());
    if (!file.exists()) throw new CATPPRCtrlError("No such path: " + iUID.getID());
    return file;
  }

  private void addRow(WSDatasResultSet ioResult, PortalUID iUID, String iID, File iFile)
  {
    String type = iFile.isDirectory() ? "DIRECTORY" : "FILE";
    ioResult.addRow(new String[] { PortalUID.getPortalUID("RemoteFile", iUID.getEnvironment(), iID, type).toString(), iFile.getName() });
  }

  public WSDatasResultSet expandObject(CATSession iSession, PortalUID iUID, String iMask, String[] iAttributes, int iLevel, int iMaxLevel) throws CATPPRCtrlError
  {
    File[]           files  = getFile(iUID).listFiles();
    WSDatasResultSet result = new WSDatasResultSet(new String[] { "UID", "Name" });
    String           prefix = iUID.getID().equals("root") ? "" : iUID.getID() + "/";
    if (files != null) Arrays.sort(files);
    for (int i = 0; files != null && i < files.length; i++) addRow(result, iUID, prefix + files[i].getName(), files[i]);
    return result;
  }

  public WSDatasResultSet getObjectProperties(CATSession iSession, PortalUID iUID, String iMask) throws CATPPRCtrlError
  {
    WSDatasResultSet result = new WSDatasResultSet(new String[] { "UID", "Name" });
    addRow(result, iUID, iUID.getID(), getFile(iUID));
    return result;
  }
}
