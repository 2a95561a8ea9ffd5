/*
 * Package-private marker interface with no methods, usable only inside this package.
 */
package com.fenlerix.android.jump.view.component.menu;

interface MenuView {

}
