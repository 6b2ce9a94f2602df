/*
 * Offers the single "AddNewRoot" action, with its label and icon, when exactly one object is
 * selected and that object's type is "roottree". Any other selection makes it return null rather
 * than an empty set.
 */
package com.lanvebex.PPRNUIBaseTree.command;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionRep;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionRepSet;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionAdapterContextIF;
import com.lanvebex.PPRNBregistry.action.interfaces.PPRActionContext;

public class AddRootAdapter implements ActionAdapterContextIF 
{
    /** Create a new instance of ActionRep Set for the Asked Action */
    public ActionRepSet getActionsOn(PPRActionContext iContext, PortalUID[] iObject)
    {
        ActionRepSet set = null;
        
        // A null array, an empty array or a selection of two or more objects all return null.
        if ( iObject == null || iObject.length !=1 ) return set;
         
        System.err.println("AddRootAdapter type="+iObject[0].getType());
        // The comparison ignores case, so "RootTree" also matches.
        if ( iObject[0].getType().equalsIgnoreCase("roottree") )
        {
           set = new ActionRepSet();
           set.addActionRep(new ActionRep("AddNewRoot", "Add New Root", "", "$/I_CMD_PNRCreateWSFav.gif", true));
        }
        
        return set;
    }
}
