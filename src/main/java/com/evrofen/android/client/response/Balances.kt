/*
 * Declares a growable list type whose elements are Balance values.
 */
package com.evrofen.android.client.response

import java.util.ArrayList

class Balances : ArrayList<Balance>()
