/*
 * Dialog controller that hosts the tree. On creation it builds an AdapterTreeModel for the
 * RemoteFile adapter, attaches the contextual menu, expands the workspace root and subscribes to
 * BaseTreeNotification. When an ADD_NEW_ROOT notification arrives, it bookmarks the new root in
 * the model and refreshes the root so the new entry appears.
 */
package com.lanvebex.PPRNUIBaseTree;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.model.ActionMenuModel;
import com.lanvebex.PPRNBregistry.dialog.PPRWidgetDialog;
import com.lanvebex.PPRNUIBaseTree.notification.BaseTreeNotification;
import com.lanvebex.catjdialog.CATCallbackSource;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATHookup;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATTree;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;
import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;

/**
 *A basic controller template that should be considered as a start. <br>
 */
public class BaseTreeController extends 
		PPRWidgetDialog {
    
  private static final String      COMPONENT_NAME   = "PPRNUIBaseTree";
  private static CATIMonitor _trace           = CATMonitorManager.get(COMPONENT_NAME);
    
	 public CATTree _tree ;
	    
	 PortalUID current_uid = null;

    // Constructeur
    //-------------
    public BaseTreeController(CATDialog iFather, String iID)
    {
	super(iFather, iID, "PPRBaseTree");
    }

    public BaseTreeController()
	{
	    super(); 
	}

    public String getCtrlName(){ return "BaseTreeWD";}
    
    /**
     * Adapter name and default root handed to the tree model; subclasses can override both to show
     * another adapter.
     */
    protected String getInputAdapter()
    {
        return "RemoteFile";
    } 
    protected PortalUID  getInputRootAdapter()
    {
     return (PortalUID.getPortalUID("UID/RemoteFile/default/root.DEFAULTTREEROOT?Nickname=Remote File Tree"));
    }

    public  void onCreate( CATDialog dialog, CATNotification notification, Object data ) {
        AdapterTreeModel treeModel = new AdapterTreeModel(dialog.getSession(), getInputAdapter(), getInputRootAdapter(), dialog);
        // Set before the tree starts using the model, since getContextualMenu needs the menu model
        // to be present.
        treeModel.setContextualMenuModel(new ActionMenuModel(_tree, this));
       _tree.setKeyModel(treeModel) ;
		      _tree.expandKey(treeModel.getRootKey());

     // register listener to BaseTreeNotification
       CATCallbackSource source = CATHookup.getHookup(dialog.getSession());
       BaseTreeNotification aNotif = new BaseTreeNotification();
       // Callback registered on the session hookup; the handler is named by string, so onHookup
       // must keep its name and signature.
       source.addCallback(aNotif, this, "onHookup", null);
       
   }

  public void onHookup(CATDialog    iDlg, 
	  CATNotification iNotification,
	  Object          iUsefulData)
  {
 	  		
 	   // Treats every notification delivered here as a BaseTreeNotification.
 	   BaseTreeNotification notif = (BaseTreeNotification) iNotification;
       switch (notif.getNotificationType())
       {
          case BaseTreeNotification.ADD_NEW_ROOT:
		  	 // add root 
 		  	         AdapterTreeModel treeModel = (AdapterTreeModel) _tree.getKeyModel();
          
                      // Without a dialog, the current session is used instead.
                      if (iDlg== null)
                      {
	                treeModel.addRootURI(CATSession.getCurrentSession(), notif.getRootURI());
                      }
                      else
                      {
	                treeModel.addRootURI(iDlg.getSession(), notif.getRootURI());
                      }
                      
                      // Refreshing the root key makes getNodeInfo reread the workspace bookmarks,
                      // including the one just added.
                      treeModel.refreshNode(treeModel.getRootKey());

 					break;

          default:
         	break;
       }

     
  }

}
