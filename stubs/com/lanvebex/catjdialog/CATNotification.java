// Stand-in for the portal's notification.
package com.lanvebex.catjdialog;

public class CATNotification
{
}
