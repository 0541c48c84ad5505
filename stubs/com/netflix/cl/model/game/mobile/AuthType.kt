// Stand-in for the client-logging (CL) sign-in type.
package com.netflix.cl.model.game.mobile

enum class AuthType { password }
