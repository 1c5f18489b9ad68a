(function(){window.browserJsLoaded=true;})();
