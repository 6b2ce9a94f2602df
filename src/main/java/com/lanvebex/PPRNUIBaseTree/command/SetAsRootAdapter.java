/*
 * Offers a single "SetAsRoot" action when exactly one object of type "directory" is selected. If a
 * context is given, its container dialog must also be the widget named "BaseTreeWD". Each failed
 * check returns null, not an empty set.
 */
package com.lanvebex.PPRNUIBaseTree.command;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionRep;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionRepSet;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionAdapterContextIF;
import com.lanvebex.PPRNBregistry.action.interfaces.PPRActionContext;
import com.lanvebex.PPRNBregistry.dialog.interfaces.PPRWidgetDialogContextIF;

public class SetAsRootAdapter implements ActionAdapterContextIF 
{
    /** Create a new instance of ActionRep Set for the asked Action */
    public ActionRepSet getActionsOn(PPRActionContext iContext, PortalUID[] iObject)
    {
        ActionRepSet set = null;
        
        // A null context skips the dialog check, so only the object test decides.
        if ( iContext != null )
        {
            PPRWidgetDialogContextIF dialog = iContext.getContainerContext();
            // A context with no container dialog yields null.
            if ( dialog == null ) 
                return set;
            
            String dialogName = dialog.getWidgetName();
            // The name match ignores case and limits the action to that one tree dialog.
            if ( dialogName.equalsIgnoreCase("BaseTreeWD") == false )
                return set;
        }
        
        // Exactly one object is required; for example, two selected directories give null.
        if ( iObject == null || iObject.length !=1 ) 
            return set;
         
        System.err.println("AddRootAdapter type="+iObject[0].getType());
        if ( iObject[0].getType().equalsIgnoreCase("directory") )
        {
           set = new ActionRepSet();
           set.addActionRep(new ActionRep("SetAsRoot", "Set as root", "", "$/I_PNRSetAsRoot.gif", true));
        }
        
        return set;
    }
}
