/*
 * Binds WebServiceBuilder to the NewKarpoosheRoutes interface by passing its class.
 */
package ir.nordetor.hamrazm.ui.newKarpooshe

import ir.nordetor.hamrazm.data.remote.WebServiceBuilder

class NewKarpoosheService :
    WebServiceBuilder<NewKarpoosheRoutes>(NewKarpoosheRoutes::class.java)
