// Stand-in for Puff's dispatcher executor.
package com.puff.web.mvc;

public class DispatcherExecutor {}
