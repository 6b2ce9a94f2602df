/*
 * Dialog for adding a remote file root: the user enters a path and a display name. The check
 * button asks the engine whether the path can be read as a tree root and shows the outcome in a
 * label. The add button broadcasts an ADD_NEW_ROOT notification through the session hookup, which
 * BaseTreeController handles by bookmarking the root, and then closes the dialog.
 */
package com.lanvebex.PPRNUIBaseTree;

import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.controler.PPREngineControler;
import com.lanvebex.PPRNUIBaseTree.notification.BaseTreeNotification;
import com.lanvebex.catjdialog.CATCallbackSource;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATHookup;
import com.lanvebex.catjdialog.CATLabel;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATTextField;
import com.lanvebex.catjdialog.CATUserDialog;

public class BaseTreeAddNewRoot extends CATUserDialog {

  public CATLabel _checkLabel          ;
  public CATTextField _pathvalue       ;
  public CATTextField _namevalue       ;

    // ----------------------------------------------------------------
    // Constructeurs
    // ----------------------------------------------------------------
    /** @nodoc */
    public BaseTreeAddNewRoot(CATDialog iFather, String iID)
    {
	super(iFather, iID, "BaseTreeAddNewRootCmd");
    }

    /** @nodoc */
    public BaseTreeAddNewRoot()
	{
	    super(); 
	}

	/* ONCHECK Method for checkpathbutton as PushButton  */

	public void onCheckPathButton(CATDialog       iDlg, 
		      	    CATNotification iNotification,
		      	    Object          iUsefulData)
    {
      try
      {
        // Builds the same RemoteFile UID as onAddButton, with the path as the route and type
        // DEFAULTTREEROOT. If the engine returns properties, the label says the path exists;
        // otherwise the error's message replaces the label text.
        PPREngineControler.getPPRWSEngine().getObjectProperties(iDlg.getSession(),
              PortalUID.getPortalUID("RemoteFile","default",_pathvalue.getText(), "DEFAULTTREEROOT"), "_TREEMASK");
        _checkLabel.setTitle("Path exists");
      }
      catch (CATPPRCtrlError e)
      {
        _checkLabel.setTitle(e.getMessage());
      }
    }

	/* ONADD Method for addbutton as PushButton  */

	public void onAddButton(CATDialog       iDlg, 
		      	    CATNotification iNotification,
		      	    Object          iUsefulData)
    {
      // 1- create and open a BaseTreeNotification where root to add will be added

      CATCallbackSource hookup = CATHookup.getHookup(iDlg.getSession());
      BaseTreeNotification aNotif = new BaseTreeNotification();


      PortalUID rootUID = PortalUID.getPortalUID("RemoteFile","default",_pathvalue.getText(), "DEFAULTTREEROOT");
      // The name becomes the Nickname parameter, which AdapterTreeModel uses both as the bookmark
      // name and as the node label.
      rootUID.addParameter("Nickname", _namevalue.getText());
      aNotif.setRootURI(rootUID);
      aNotif.setNotificationType(BaseTreeNotification.ADD_NEW_ROOT);
      // Sent before the dialog closes; the controller's onHookup does the bookmarking.
      hookup.sendNotification(aNotif);

      // close the dialog
      CATDocumentManager dlgMgr= CATDocumentManager.getDocumentManager(iDlg);
      dlgMgr.unstack();

    }

	/* ONCANCEL Method for cancelbutton as PushButton  */

	public void onCancelButton(CATDialog       iDlg, 
		      	    CATNotification iNotification,
		      	    Object          iUsefulData)
    {
      // close the dialog
      CATDocumentManager.getDocumentManager(iDlg).unstack();
    }
							
}
