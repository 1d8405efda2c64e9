package com.RenveRex.PiSpace_I15;

// Listener of finished asynchronous HTTP requests; this game starts none and defines no callback.
interface c_IOnHttpRequestComplete{
}
