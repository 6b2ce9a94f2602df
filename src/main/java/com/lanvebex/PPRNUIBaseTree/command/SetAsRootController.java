/*
 * Builds the controller for the SetAsRoot action, which raises a BaseTreeNotification asking for
 * the first selected object to be added as a new tree root. Any other action ID, or a null or
 * empty selection, yields null.
 */
package com.lanvebex.PPRNUIBaseTree.command;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionCtrl;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionControllerContextIF;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionCtrlIF;
import com.lanvebex.PPRNBregistry.action.interfaces.PPRActionContext;
import com.lanvebex.PPRNUIBaseTree.notification.BaseTreeNotification;

import java.util.Hashtable;

public class SetAsRootController implements ActionControllerContextIF
{
    public ActionCtrlIF getActionController(PPRActionContext iContext, String iActionID, PortalUID[] iObject)
    {
        System.err.println("iContext="+iContext + " portal="+(iContext == null ? null : iContext.getPortalID()));
    
        ActionCtrl ctrl  = null;
        
    
        if ( iActionID.equals("SetAsRoot") ) 
        {
            if ( iObject != null && iObject.length > 0 )
            {
                String []arguments = new String[2];
                // The first argument carries the notification code, and the second carries the
                // root UID built below.
                arguments[0] = String.valueOf(BaseTreeNotification.ADD_NEW_ROOT);

                // The copy keeps the adapter, environment and ID but takes the type
                // DEFAULTTREEROOT, one of the types TreeWSNode.hasChildren treats as expandable.
                PortalUID puid = PortalUID.getPortalUID(iObject[0].getAdapter(),
                                                        iObject[0].getEnvironment(),
                                                        iObject[0].getID(),
                                                        "DEFAULTTREEROOT");

                Hashtable params = iObject[0].extractParameters();
                String nickname = null;
                if ( params != null )
                {
                    nickname =(String) params.get("Nickname");
                }   
                // The Nickname is carried over so the new root keeps the original label; without
                // one, TreeWSNode would show No Nickname.
                if ( nickname != null )
                    puid.addParameter("Nickname", nickname);
                       
                // The UID is passed as its full string, parameters included.
                arguments[1] = puid.toString();

                ctrl  =  new ActionCtrl( "com.lanvebex.PPRNUIBaseTree.notification.BaseTreeNotification", 
                                                    3, 
                                                    1, 
                                                    "JDialog", 
                                                    arguments);

            }            
        }  
        return ctrl;
    }
}
