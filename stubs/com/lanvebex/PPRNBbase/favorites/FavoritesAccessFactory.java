// Stand-in for the portal's favorites: an in-memory store, per user, of numbered root folders and of the
// elements bookmarked in each folder (an element once per folder; its Nickname is the bookmark's name).
package com.lanvebex.PPRNBbase.favorites;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjsystem.CATSession;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class FavoritesAccessFactory implements FavoritesServiceIF
{
  private static FavoritesAccessFactory _access = new FavoritesAccessFactory();

  private Hashtable _rootFolders = new Hashtable();   // user/index -> the folder's information
  private Hashtable _bookmarks   = new Hashtable();   // folder UID -> Vector of bookmarked UIDs

  public static FavoritesServiceIF getFavoritesAccess()
  {
    return _access;
  }

  public Hashtable getFolderRootInformation(CATSession iSession, int iIndex)
  {
    return (Hashtable) _rootFolders.get(iSession.getUserID() + "/" + iIndex);
  }

  public PortalUID createFolder(CATSession iSession, String iName, String iUserID, String iType, int iIndex)
  {
    PortalUID folder = PortalUID.getPortalUID("Favorites", iUserID, "Folder" + iIndex, iType);
    Hashtable info   = new Hashtable();
    info.put("RichAtt:Workspace_ID", folder.toString());
    info.put("RichAtt:Workspace_Name", iName);
    _rootFolders.put(iSession.getUserID() + "/" + iIndex, info);
    _bookmarks.put(folder.toString(), new Vector());
    folder.addParameter("Nickname", iName);
    return folder;
  }

  private PortalUID find(Vector iElements, PortalUID iElement)
  {
    for (int i = 0; i < iElements.size(); i++)
    {
      PortalUID element = (PortalUID) iElements.elementAt(i);
      if (element.toStringWithoutParameters().equals(iElement.toStringWithoutParameters())) return element;
    }
    return null;
  }

  public boolean bookmarkElement(CATSession iSession, PortalUID iFolder, String iName, PortalUID iElement, String[] iAttributes)
  {
    Vector elements = (Vector) _bookmarks.get(iFolder.toStringWithoutParameters());
    if (elements == null || find(elements, iElement) != null) return false;
    PortalUID bookmark = PortalUID.getPortalUID(iElement.toStringWithoutParameters());
    bookmark.addParameter("Nickname", iName);
    elements.addElement(bookmark);
    return true;
  }

  public PortalUID[] getDocsFromFatherID(CATSession iSession, PortalUID iFolder, String iUserID)
  {
    Vector elements = (Vector) _bookmarks.get(iFolder.toStringWithoutParameters());
    if (elements == null) return null;
    PortalUID[] docs = new PortalUID[elements.size()];
    elements.copyInto(docs);
    return docs;
  }

  public Hashtable getDocumentInformation(CATSession iSession, PortalUID iDocument)
  {
    for (Enumeration folders = _bookmarks.elements(); folders.hasMoreElements();)
    {
      PortalUID element = find((Vector) folders.nextElement(), iDocument);
      if (element != null)
      {
        Hashtable info = new Hashtable();
        info.put("RichAtt:Document_Path", element.toString());
        return info;
      }
    }
    return null;
  }
}
