// Stand-in for the portal's favorites service.
package com.lanvebex.PPRNBbase.favorites;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjsystem.CATSession;

import java.util.Hashtable;

public interface FavoritesServiceIF
{
  Hashtable getFolderRootInformation(CATSession iSession, int iIndex);

  PortalUID createFolder(CATSession iSession, String iName, String iUserID, String iType, int iIndex);

  boolean bookmarkElement(CATSession iSession, PortalUID iFolder, String iName, PortalUID iElement, String[] iAttributes);

  PortalUID[] getDocsFromFatherID(CATSession iSession, PortalUID iFolder, String iUserID);

  Hashtable getDocumentInformation(CATSession iSession, PortalUID iDocument);
}
