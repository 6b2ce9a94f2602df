/*
 * Supplies the action controller for the AddNewRoot action. It returns a controller that runs the
 * BaseTreeAddNewRootCmd command in a JDialog, and returns null for every other action ID. The
 * context and its portal ID are printed to standard error on each call.
 */
package com.lanvebex.PPRNUIBaseTree.command;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionCtrl;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionControllerContextIF;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionCtrlIF;
import com.lanvebex.PPRNBregistry.action.interfaces.PPRActionContext;

public class AddRootController implements ActionControllerContextIF
{
    public ActionCtrlIF getActionController(PPRActionContext iContext, String iActionID, PortalUID[] iObject)
    {
        System.err.println("iContext="+iContext + " portal="+(iContext == null ? null : iContext.getPortalID()));
    
        ActionCtrl ctrl  = null;
        
    
        if ( iActionID.equals("AddNewRoot")) 
        {
           ctrl  =  new ActionCtrl( "BaseTreeAddNewRootCmd", 2, 1, "JDialog", null);
        }  
        return ctrl;
    }
}
