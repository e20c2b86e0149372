package mapcontroller

import app.map3.AbstractMapController

/** The map controller that map actions run on. */
typealias MapControllerType = AbstractMapController
