// Stand-in for Puff's dispatcher executor, handed to validators.
package com.puff.web.mvc;

public class DispatcherExecutor {}
