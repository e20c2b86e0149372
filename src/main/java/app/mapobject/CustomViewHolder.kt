/*
 * A plain holder that carries one Android view.
 */
package app.mapobject

import android.view.View

class CustomViewHolder(val customView: View)
